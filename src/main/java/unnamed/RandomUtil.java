/*
 * One shared java.util.Random behind a static helper.
 */
package unnamed;

import java.util.Random;

public final class RandomUtil {
	private static Random random = new Random();

	/**
	 * @return 0 to n - 1
	 */
	public static int nextInt(int n) {
		// n must be positive, or Random throws IllegalArgumentException.
		return random.nextInt(n);
	}
}
