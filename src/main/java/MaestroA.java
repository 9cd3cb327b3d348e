import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Numeric helpers shared by the canvases, the graphs and the input panel.
 */
public class MaestroA {

	/**
	 * v rounded to places decimals, half away from zero: 0.7889533 with 6 gives 0.788953. The
	 * decimal form of v is rounded, so very large and very small values stay exact; NaN and the
	 * infinities come back unchanged.
	 */
	public static double rounder(double v, int places) {
		if (Double.isNaN(v) || Double.isInfinite(v)) return v;
		return new BigDecimal(Double.toString(v)).setScale(places, RoundingMode.HALF_UP).doubleValue();
	}

	/**
	 * Linear map of v: max goes to atMax and min to atMin. For example mapper(0, 255, 0, 300,
	 * -300) gives 127.5.
	 */
	public static double mapper(double v, double atMax, double atMin, double max, double min) {
		return atMin + (v - min)*(atMax - atMin)/(max - min);
	}

	/**
	 * Clamps every element of a into [min, max], in place.
	 */
	public static void confiner(double[] a, double max, double min) {
		for (int i = 0; i < a.length; i++) {
			if (a[i] > max) a[i] = max;
			if (a[i] < min) a[i] = min;
		}
	}

	public static double getMax(double[] a) {
		double max = a[0];
		for (int i = 1; i < a.length; i++) if (a[i] > max) max = a[i];
		return max;
	}

	public static double getMin(double[] a) {
		double min = a[0];
		for (int i = 1; i < a.length; i++) if (a[i] < min) min = a[i];
		return min;
	}
}
