/**
 * Complex number with the static and instance forms the output canvases and Oblique_State call.
 */
public class Complex {

	private double re;
	private double im;

	public Complex(double re, double im) {
		this.re = re;
		this.im = im;
	}

	public double Real() { return re; }

	public double Imaginary() { return im; }

	public double Magnitude() { return Math.sqrt(re*re + im*im); }

	public static double Real(Complex c) { return c.re; }

	public static double Imaginary(Complex c) { return c.im; }

	public static double Magnitude(Complex c) { return c.Magnitude(); }

	public static Complex Multiply(Complex a, Complex b) {
		return new Complex(a.re*b.re - a.im*b.im, a.re*b.im + a.im*b.re);
	}

	public static Complex Multiply(double a, Complex b) {
		return new Complex(a*b.re, a*b.im);
	}

	public static Complex Divide(Complex a, Complex b) {
		double den = b.re*b.re + b.im*b.im;
		return new Complex((a.re*b.re + a.im*b.im)/den, (a.im*b.re - a.re*b.im)/den);
	}

	/**
	 * The same form ObliqueOutputCanvasC writes by hand: "re + j im", or "re - j |im|" when im is
	 * negative.
	 */
	public String toString() {
		if (im >= 0) return re + " + j " + im;
		return re + " - j " + (-im);
	}
}
