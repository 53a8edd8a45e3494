package unnamed;

import i.l.b.l_2;
import i.l.c.f_2;
import i.l.c.g_2;

// Both variants reject a null throwable argument and otherwise return null.
public final class NullCheckingThrowableFunction extends g_2 implements l_2 {
	public static final NullCheckingThrowableFunction ZERO_VARIANT = new NullCheckingThrowableFunction(0);
	public static final NullCheckingThrowableFunction ONE_VARIANT = new NullCheckingThrowableFunction(1);

	public final int variant;

	@Override
	public final Object f(Object obj) {
		switch (this.variant) {

			case 0: {
				// A non-Throwable argument fails this cast with ClassCastException.
				if (((Throwable) obj) == null) {
					f_2.e("it");
					// If f_2.e returns, throwing null still raises NullPointerException.
					throw null;
				}
				return null;
			}
			case 1: {
				if (((Throwable) obj) == null) {
					f_2.e("it");
					throw null;
				}
				return null;
			}
			default:
				// Variants other than 0 and 1 fail here with NullPointerException.
				throw null;
		}
	}

	public NullCheckingThrowableFunction(int i) {
		super(1);
		this.variant = i;
	}
}
