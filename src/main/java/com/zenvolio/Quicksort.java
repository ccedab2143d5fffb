/*
 * Hoare-style partition quicksort that uses the middle element as the pivot and recurses on both
 * sides of the split.
 */
package com.zenvolio;

/**
 * Sorts an int array in ascending order, in place.
 */
public class Quicksort {

	public static void sort(int[] values) {
		// An empty array gives high -1, so the range check returns at once; a null array throws
		// here.
		sort(values, 0, values.length - 1);
	}

	private static void sort(int[] values, int low, int high) {
		if (low >= high)
			return;
		int pivot = values[(low + high) >>> 1];
		int i = low, j = high;
		while (i <= j) {
			while (values[i] < pivot)
				i++;
			while (values[j] > pivot)
				j--;
			if (i <= j) {
				int swap = values[i];
				values[i] = values[j];
				values[j] = swap;
				i++;
				j--;
			}
		}
		sort(values, low, j);
		sort(values, i, high);
	}
}
