/*
 * Exercises every public call of InstaApi against the local Instagram server that the base class
 * exposes as instagram, checking parsed users, media, paging cursors and how failures are
 * reported. Each call delivers its result through a callback on an OkHttp worker thread, so await
 * turns it into a plain return value by storing it in an AtomicReference and waiting until it is
 * non-null. The tests share the api field, which is built with a session cookie for account 1001.
 * The failure test replaces it and points AppData.InstagramUrl at paths that break the replies.
 */
package com.gallatro.sah.connections;

import com.gallatro.sah.StandInTest;
import com.gallatro.sah.classes.InstagramMedia;
import com.gallatro.sah.classes.InstagramMediaInfoResult;
import com.gallatro.sah.classes.InstagramStoryResult;
import com.gallatro.sah.classes.InstagramUser;
import com.gallatro.sah.classes.InstagramUserMediaResult;
import com.gallatro.sah.classes.InstagramUserResult;
import com.gallatro.sah.classes.InstagramUsersResult;
import com.gallatro.sah.classes.Result;
import com.gallatro.sah.connections.api.InstaApi;
import com.gallatro.sah.loader.AppData;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The public calls of InstaApi, parsed from the Instagram stand-in's data. */
public class InstaApiTest extends StandInTest {
    /**
     * The cookie identifies account 1001 as the signed-in user; the like test reads pk 1001 back
     * from the stored likers. The field is not final because failuresReachTheCallerOnceAsFail
     * swaps in an instance with empty cookie values.
     */
    private InstaApi api = new InstaApi("sessionid=s-1001; ds_user_id=1001", "Instagram 100.0 Android");

    /** Makes the call and waits for its callback on the OkHttp thread. */
    private static <T> T await(Consumer<Consumer<T>> call) {
        // The callback runs on another thread, so the AtomicReference carries its value across. A
        // callback that delivered null would leave the wait condition unmet.
        AtomicReference<T> got = new AtomicReference<>();
        // Callers pass c::accept, which adapts this Consumer to the API's own callback type.
        call.accept(got::set);
        waitFor(() -> got.get() != null);
        return got.get();
    }

    private static List<String> pks(List<InstagramUser> users) {
        // The list keeps the response order, so assertEquals on it checks both which users came
        // back and in what order.
        return users.stream().map(InstagramUser::getPk).collect(Collectors.toList());
    }

    private static List<String> mediaPks(List<InstagramMedia> medias) {
        return medias.stream().map(InstagramMedia::getPk).collect(Collectors.toList());
    }

    @Test
    public void userInfoUsernameInfoAndSearch() {
        InstagramUserResult info = await(c -> api.GetUserInfo("1002", c::accept));
        InstagramUser mehdi = info.getUser();
        assertEquals("ok", info.getResult().getStatus());
        assertEquals("mehdi.photo", mehdi.getUsername());
        assertEquals(5, mehdi.getFollower_count());
        assertEquals(2, mehdi.getFollowing_count());
        assertEquals(1, mehdi.getMedia_count());
        // The expected URL is built from instagram.url() rather than fixed, so it follows the
        // server's actual address.
        assertEquals(instagram.url() + "img/u1002.png", mehdi.getProfile_pic_url());

        // A lookup by username yields the same result type as a lookup by pk.
        InstagramUserResult ali = await(c -> api.GetUsernameInfo("ali.travel", c::accept));
        assertEquals("1004", ali.getUser().getPk());
        assertTrue(ali.getUser().getIs_private());

        InstagramUsersResult found = await(c -> api.SearchUsername("nima", c::accept));
        assertEquals(Arrays.asList("1005"), pks(found.getUsers()));
    }

    @Test
    public void followersPageOnWithNextMaxIdAndFollowing() {
        InstagramUsersResult first = await(c -> api.GetFollowers("1001", null, c::accept));
        assertEquals(Arrays.asList("1002", "1003", "1004"), pks(first.getUsers()));
        // The cursor is passed back unchanged to fetch the following page.
        assertNotNull(first.getNextMaxId());
        InstagramUsersResult last = await(c -> api.GetFollowers("1001", first.getNextMaxId(), c::accept));
        assertEquals(Arrays.asList("1006", "1007", "1008"), pks(last.getUsers()));
        // A null cursor marks the last page; a paging caller stops here.
        assertNull(last.getNextMaxId());

        InstagramUsersResult following = await(c -> api.GetFollowing("1001", null, c::accept));
        assertEquals(Arrays.asList("1002", "1003"), pks(following.getUsers()));
    }

    @Test
    public void mediaPagesStoriesHighlightsAndReelsTray() {
        // A null max_id asks for the first page (not for max_id=null).
        InstagramUserMediaResult first = await(c -> api.GetUserMedia("1001", null, c::accept));
        // Pages come newest first, as the descending pks show.
        assertEquals(Arrays.asList("2007", "2006", "2005"), mediaPks(first.getMedias()));
        InstagramUserMediaResult last = await(c -> api.GetUserMedia("1001", first.getNextMaxId(), c::accept));
        assertEquals(Arrays.asList("2001"), mediaPks(last.getMedias()));
        assertEquals(120, last.getMedias().get(0).getLike_count());
        assertNull(last.getNextMaxId());

        InstagramStoryResult stories = await(c -> api.GetUserStory("1002", c::accept));
        assertEquals(2, stories.getStories().size());
        // Highlights come back as a bare count rather than a result object; the failure test shows
        // that a failed call reports 0.
        Integer highlights = await(c -> api.GetHighLights("1001", c::accept));
        assertEquals(2, highlights.intValue());
        InstagramUsersResult tray = await(c -> api.GetReelsTray(c::accept));
        assertEquals(Arrays.asList("1002"), pks(tray.getUsers()));
    }

    @Test
    public void mediaInfoByPostLink() {
        // Both a www host with a query string and a bare host resolve to the post.
        InstagramMediaInfoResult carousel = await(c -> api.GetMediaInfo("https://www.instagram.com/p/B2mehdi1/?igshid=abc1", c::accept));
        InstagramMedia post = carousel.getMedia();
        assertEquals("2002", post.getPk());
        assertEquals(8, post.getMedia_type());
        assertEquals(2, post.getCarousel_media().size());
        assertEquals(340, post.getLike_count());
        assertEquals("mehdi.photo", post.getUser().getUsername());
        InstagramMediaInfoResult video = await(c -> api.GetMediaInfo("https://instagram.com/p/B4nima01/", c::accept));
        assertEquals(900, video.getMedia().getView_count());

        // An unknown shortcode and a profile link without /p/ both end as "fail" with null media,
        // so a caller must check the status before reading getMedia.
        for (String link : new String[]{"https://instagram.com/p/Zz9none0/", "https://instagram.com/nima.music/"}) {
            InstagramMediaInfoResult none = await(c -> api.GetMediaInfo(link, c::accept));
            assertEquals("fail", none.getResult().getStatus());
            assertNull(none.getMedia());
        }
    }

    @Test
    public void followLikeAndCommentChangeTheData() {
        // Follow changes the server's data: the next GetUserInfo on 1005 reads the raised
        // follower_count.
        Result followed = await(c -> api.Follow("1005", c::accept));
        assertEquals("ok", followed.getStatus());
        InstagramUserResult nima = await(c -> api.GetUserInfo("1005", c::accept));
        assertEquals(2, nima.getUser().getFollower_count());

        Result liked = await(c -> api.Like("2003", c::accept));
        Result commented = await(c -> api.Comment("2003", "Great food!", c::accept));
        assertEquals("ok", liked.getStatus());
        assertEquals("ok", commented.getStatus());
        InstagramMediaInfoResult food = await(c -> api.GetMediaInfo("https://instagram.com/p/B3food01/", c::accept));
        // The like and the comment each raise the counts read back by link.
        assertEquals(96, food.getMedia().getLike_count());
        assertEquals(13, food.getMedia().getComment_count());
        // The stored record shows the liker as the cookie's pk and the comment text kept verbatim.
        JsonObject stored = instagram.media("2003");
        assertEquals("1001", stored.getAsJsonArray("likers").get(0).getAsString());
        assertEquals("Great food!", stored.getAsJsonArray("comments").get(0).getAsJsonObject().get("text").getAsString());
    }

    @Test
    public void failuresReachTheCallerOnceAsFail() throws Exception {
        // With empty session values the server refuses, and the HTTP code and server message reach
        // the Result unchanged.
        api = new InstaApi("sessionid=; ds_user_id=", "Instagram 100.0 Android");
        Result refused = await(c -> api.Follow("1005", c::accept));
        assertEquals(403, refused.getCode());
        assertEquals("login_required", refused.getMessage());
        // For user info, the same refused session reports challenge_required instead.
        assertFailsOnce("challenge_required");

        api = new InstaApi("sessionid=s-1001; ds_user_id=1001", "Instagram 100.0 Android");
        // Replies that are not JSON are reported with the "connection error" message.
        AppData.InstagramUrl = instagram.url() + "img/"; // every reply is a picture, not JSON
        assertFailsOnce("connection error");
        // Every list call below must still call back, with a "fail" status rather than an
        // exception or silence.
        InstagramUsersResult followers = await(c -> api.GetFollowers("1001", null, c::accept));
        InstagramUsersResult following = await(c -> api.GetFollowing("1001", null, c::accept));
        InstagramUsersResult tray = await(c -> api.GetReelsTray(c::accept));
        InstagramUserMediaResult medias = await(c -> api.GetUserMedia("1001", null, c::accept));
        InstagramStoryResult stories = await(c -> api.GetUserStory("1002", c::accept));
        assertEquals("fail fail fail fail fail", followers.getResult().getStatus() + " " + following.getResult().getStatus() + " "
                + tray.getResult().getStatus() + " " + medias.getResult().getStatus() + " " + stories.getResult().getStatus());
        Integer highlights = await(c -> api.GetHighLights("1001", c::accept));
        assertEquals(0, highlights.intValue());
        // An empty 404 reply takes the same "connection error" path as a non-JSON reply.
        AppData.InstagramUrl = instagram.url() + "gone/"; // every reply is an empty 404
        assertFailsOnce("connection error");
        // Port 0 asks the OS for a free port. Closing the socket at the end of the try leaves
        // nothing listening there, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            AppData.InstagramUrl = "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
        assertFailsOnce("connection error");
        // The offline case is also checked on a paged call, not only on user info.
        InstagramUsersResult offline = await(c -> api.GetFollowers("1001", null, c::accept));
        assertEquals("fail", offline.getResult().getStatus());
    }

    /** The user-info callback fires once with a "fail" Result. */
    private void assertFailsOnce(String message) {
        // The callback appends from the OkHttp thread while the test thread reads, hence a
        // copy-on-write list.
        List<InstagramUserResult> calls = new CopyOnWriteArrayList<>();
        AtomicReference<Thread> worker = new AtomicReference<>();
        api.GetUserInfo("1002", result -> {
            // Only the first thread to run the callback is recorded; that is the thread the wait
            // below watches.
            worker.compareAndSet(null, Thread.currentThread());
            calls.add(result);
        });
        // The OkHttp thread is back waiting in its pool once the callback code has run to its end.
        waitFor(() -> worker.get() != null && worker.get().getState() != Thread.State.RUNNABLE);
        // Counting only after the thread has left the callback code gives a second delivery, such
        // as a failure reported twice, time to show up as a size of 2.
        assertEquals(1, calls.size());
        assertEquals("fail", calls.get(0).getResult().getStatus());
        assertEquals(message, calls.get(0).getResult().getMessage());
    }
}
