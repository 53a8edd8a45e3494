/*
 * A Kotlin one-argument function object that casts its argument to Throwable, fails on null
 * through the Kotlin parameter check, and otherwise returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Both variants reject a null throwable argument and otherwise return null.
public final class NullCheckingThrowableFunction extends Lambda implements Function1 {
	public static final NullCheckingThrowableFunction ZERO_VARIANT = new NullCheckingThrowableFunction(0);
	public static final NullCheckingThrowableFunction ONE_VARIANT = new NullCheckingThrowableFunction(1);

	/**
	 * Only 0 and 1 reach a return; the two shared instances use these values.
	 */
	public final int variant;

	@Override
	public final Object invoke(Object obj) {
		switch (this.variant) {

			case 0: {
				// A non-null argument that is not a Throwable fails here with ClassCastException.
				if (((Throwable) obj) == null) {
					Intrinsics.checkParameterIsNotNull(obj, "it");
					// If checkParameterIsNotNull returns, throwing null still raises NullPointerException.
					throw null;
				}
				return null;
			}
			case 1: {
				if (((Throwable) obj) == null) {
					Intrinsics.checkParameterIsNotNull(obj, "it");
					throw null;
				}
				return null;
			}
			// Any other variant value makes every call throw NullPointerException.
			default:
				throw null;
		}
	}

	public NullCheckingThrowableFunction(int i) {
		// The 1 is the arity passed to Lambda, matching the single-argument Function1.
		super(1);
		this.variant = i;
	}
}
