/*
 * Checks that all three Fibonacci methods give 0, 1 and 55 for 0, 1 and 10, and that SubsetSum
 * finds 7 as 3+4 in {3, 34, 4} but not 5, nor 3 in an empty array.
 */
package math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MathTest {
	@Test
	public void fibonacciGivesTheNthNumberThreeWays() {
		int[][] cases = {{0, 0}, {1, 1}, {10, 55}};
		for (int[] c : cases) {
			assertEquals(c[1], Fibonacci.fibBotUp(c[0]));
			assertEquals(c[1], Fibonacci.fibMemo(c[0]));
			assertEquals(c[1], Fibonacci.fibOptimized(c[0]));
		}
	}

	@Test
	public void subsetSumTellsWhetherSomeSubsetReachesTheSum() {
		int[] a = {3, 34, 4};
		assertTrue(SubsetSum.subsetSum(a, 7));
		assertFalse(SubsetSum.subsetSum(a, 5));
		assertFalse(SubsetSum.subsetSum(new int[0], 3));
	}
}
