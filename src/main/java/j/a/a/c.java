package j.a.a;

public interface c {
}
