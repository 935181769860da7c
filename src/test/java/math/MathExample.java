/*
 * Prints the results for the system properties, falling back to 10, "3,34,4" and 7; a non-numeric
 * value makes parseInt throw.
 */
package math;

import java.util.Arrays;

import org.junit.Test;

// Runs Fibonacci and SubsetSum on -Dn, -Dset (comma-separated) and -Dsum.
public class MathExample {
	@Test
	public void run() {
		int n = Integer.parseInt(System.getProperty("n", "10"));
		// Entries are trimmed so "3, 34, 4" also parses, but an empty entry such as in "3,,4"
		// throws NumberFormatException.
		int[] set = Arrays.stream(System.getProperty("set", "3,34,4").split(","))
				.map(String::trim).mapToInt(Integer::parseInt).toArray();
		int sum = Integer.parseInt(System.getProperty("sum", "7"));
		System.out.println("fibBotUp(" + n + ") = " + Fibonacci.fibBotUp(n));
		System.out.println("fibMemo(" + n + ") = " + Fibonacci.fibMemo(n));
		System.out.println("fibOptimized(" + n + ") = " + Fibonacci.fibOptimized(n));
		System.out.println("subsetSum(" + Arrays.toString(set) + ", " + sum + ") = "
				+ SubsetSum.subsetSum(set, sum));
	}
}
