/*
 * Computes the Nth Fibonacci number in three ways using int arithmetic: a bottom-up table,
 * recursion memoized in a static map, and a two-variable loop. For example, each returns 5 for
 * N=5; results overflow int past N=46.
 */
package math;

import java.util.HashMap;
import java.util.Map;

public class Fibonacci {
	/**
	 * Shared by every fibMemo call and never cleared, so later calls reuse earlier results.
	 */
	private static Map<Integer,Integer> map = new HashMap<Integer, Integer>();

	public static int fibBotUp(int N) {
		HashMap<Integer,Integer> lookupTable = new HashMap<Integer,Integer>();

		int fib = 0;
		for(int i=0; i<=N; i++) {
			if(i <=1) { // base case: fib(0) is 0 and fib(1) is 1
				fib = i;
			}
			else { 
				// sum of the two previous values already in the lookup table
				fib = lookupTable.get(i-1)+lookupTable.get(i-2);
			}
			lookupTable.put(i, fib);
		}
		return lookupTable.get(N);
	}

	public static int fibMemo(int N) {
		if(map.containsKey(N))
			return map.get(N);
		int fib =0;
		if(N<=1) {
			return N;
		}
		else {
			fib = fibMemo(N-1)+fibMemo(N-2);
		}
		map.put(N, fib);
		return fib;
	}

	public static int fibOptimized(int N) {
		if(N == 0) {
			return 0;
		}
		int prev = 0;
		int curr = 1;
		// Trace for N=3: i=2 gives curr=1, and i=3 gives curr=2. For N=1 the loop is skipped and 1
		// is returned.
		for(int i=2;i<=N;i++) {
			int temp = prev+curr;
			prev = curr;
			curr = temp;
		}
		return curr;
	}

}
