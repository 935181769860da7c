package math;

public class SubsetSum {
	public static boolean subsetSum(int[] A, int sum) {
		// DP table: T[i][j] tells whether some subset of A[i-1..] adds up to j
        boolean[][] T = new boolean[A.length + 2][sum + 1];
 
        // with no items left only the sum 0 can be reached
        T[A.length + 1][0] = true;
 
        // every other sum is unreachable with no items left
        for (int i = 1; i <= sum; i++) {
            T[A.length + 1][i] = false;
        }
 
        // Rows are filled from A.length down to 1. Each row reads only row i+1, and row A.length+1
        // is the base. For A={3,4} and sum=7, row 2 marks 0 and 4, then row 1 sets T[1][7] from
        // T[2][4].
        for (int i = A.length; i > 0; i--) {
            // do for every column
            for (int j = 0; j <= sum; j++) {
 
                // don't include the current item in subset
                if (j < A[i - 1]) {
                    T[i][j] = T[i + 1][j];
                }
 
                // include the current item in subset and
                // check if remaining can be adjusted in subset
                else if (j >= A[i - 1]) {
                    T[i][j] = T[i + 1][j] || T[i + 1][j - A[i - 1]];
                }
            }
        }
 
        return T[1][sum];
	}
}
