/**
 * The model every panel and canvas reads: a plane wave in lossless medium 1 striking the flat
 * surface of a perfect conductor (medium 2, sigma2 -> infinity) at the angle theta1. The input
 * panel writes the inputs and calls ignition(), which recomputes everything derived from them.
 *
 * Components follow the state's own naming: _x runs along the normal to the interface and _z
 * along the interface.
 */
public class Oblique_State {

	private static final double c0 = 2.99792458e8;      // speed of light in vacuum [m/s]
	private static final double eta0 = 376.730313668;   // impedance of free space [ohm]

	// The field map: rows from the top, columns from the left. The interface is column 452, with
	// medium 2 to its right, and the z axis is row 300.
	private static final int MAP_ROWS = 602, MAP_COLUMNS = 604, MAP_INTERFACE = 452, MAP_AXIS = 300;
	// The standing wave: 565 samples with the interface at sample 423.
	private static final int WAVE_SAMPLES = 565, WAVE_INTERFACE = 423;
	// At plot-zoom 1, medium 1 spans this many wavelengths in the map and the standing wave.
	private static final double SPAN = 7.0;

	//----- inputs -----
	public double theta1;                 // angle of incidence [rad]
	public double epsilon_r1, mu_r1, conductivity1;
	public double epsilon_r2, mu_r2, conductivity2;
	public double frequency;              // [Hz]
	public boolean isPolarizationParallel;
	public boolean IsVectorIn;            // the incident transverse field points into the page
	public boolean Incident, Reflected, Total;  // which field the map shows
	public double phase;                  // animation phase omega t [rad]
	public int plot_zoom;                 // input panel's plot-zoom, 1..9

	//----- derived, recomputed by ignition() -----
	public double theta1_deg;
	public double wavelength1, phase_velocity1, beta1;
	public Complex wave_impedance1;
	public double beta1_x, beta1_z, wavelength1x, wavelength1z, phase_velocity1x, phase_velocity1z;
	public Complex wave_impedance2;
	public double wavelength2, phase_velocity2, theta2, wavelength2x, wavelength2z, phase_velocity2x;
	public double beta_ratio, totalR_angle, total_angle;
	public Complex Reflection_Coef, Reflection_CoefH, Transmission_Coef, Transmission_CoefH;
	public int palettereference = 300;    // the field value at each end of the colour scale
	public double[][] myarray;            // the field map, myarray[row][column]
	public double[] standing_E, standing_H;   // |E_tan| / E0 and eta1 |H_tan| / E0 along the normal

	//----- recomputed by scan_coefficients() -----
	public double[] scan_angle = new double[901];   // tenths of a degree, 0 to 900
	public double[] scan_magnitude = new double[901], scan_real = new double[901];
	public double[] scan_imaginary = new double[901], scan_reflectivity = new double[901];

	/**
	 * What ignition() has the program redraw; the program's start hands it in. With none, as in a
	 * test, ignition() only computes.
	 */
	public Runnable redraw;

	public Oblique_State() {
		theta1 = 0.0;
		epsilon_r1 = 1.0; mu_r1 = 1.0; conductivity1 = 0.0;
		epsilon_r2 = 2.55; mu_r2 = 1.0; conductivity2 = 0.0;
		frequency = 1.0E9;
		isPolarizationParallel = true;
		IsVectorIn = true;
		plot_zoom = 1;
		ignition();
		scan_coefficients();
	}

	public void ignition() {
		theta1_deg = theta1*180.0/Math.PI;
		double n1 = Math.sqrt(epsilon_r1*mu_r1), n2 = Math.sqrt(epsilon_r2*mu_r2);

		phase_velocity1 = c0/n1;
		wavelength1 = phase_velocity1/frequency;
		beta1 = 2*Math.PI/wavelength1;
		wave_impedance1 = new Complex(eta0*Math.sqrt(mu_r1/epsilon_r1), 0.0);
		beta1_x = beta1*Math.cos(theta1);
		beta1_z = beta1*Math.sin(theta1);
		wavelength1x = wavelength1/Math.cos(theta1);
		wavelength1z = wavelength1/Math.sin(theta1);
		phase_velocity1x = phase_velocity1/Math.cos(theta1);
		phase_velocity1z = phase_velocity1/Math.sin(theta1);

		// Medium 2 as its epsilon_r2 and mu_r2 give it; past the critical angle Snell's law has
		// no real angle and theta2 stays at PI/2.
		phase_velocity2 = c0/n2;
		wavelength2 = phase_velocity2/frequency;
		wave_impedance2 = new Complex(eta0*Math.sqrt(mu_r2/epsilon_r2), 0.0);
		theta2 = Math.asin(Math.min(1.0, n1*Math.sin(theta1)/n2));
		wavelength2x = wavelength2/Math.cos(theta2);
		wavelength2z = wavelength2/Math.sin(theta2);
		phase_velocity2x = phase_velocity2/Math.cos(theta2);
		beta_ratio = n2/n1;
		totalR_angle = (n2 < n1) ? Math.asin(n2/n1)*180.0/Math.PI : 90.0;
		total_angle = Math.atan(n2/n1)*180.0/Math.PI;

		Reflection_Coef = reflection();
		Reflection_CoefH = Complex.Multiply(-1.0, Reflection_Coef);
		Transmission_Coef = new Complex(0.0, 0.0);
		Transmission_CoefH = new Complex(0.0, 0.0);

		compute_map();
		standing_wave();
		if (redraw != null) redraw.run();
	}

	/**
	 * Reflection coefficient of the tangential electric field. A perfect conductor has zero
	 * intrinsic impedance, so the tangential E cancels at its surface: -1 at every angle of
	 * incidence and in both polarizations. The magnetic field's coefficient is its negative.
	 */
	private Complex reflection() {
		return new Complex(-1.0, 0.0);
	}

	/**
	 * |Gamma|, Re Gamma, Im Gamma and R = |Gamma|^2 for theta1 from 0 to 90 degrees in 0.1 degree
	 * steps, for the current polarization.
	 */
	public void scan_coefficients() {
		for (int i = 0; i < scan_angle.length; i++) {
			scan_angle[i] = i;
			Complex gamma = reflection();
			scan_magnitude[i] = gamma.Magnitude();
			scan_real[i] = gamma.Real();
			scan_imaginary[i] = gamma.Imaginary();
			scan_reflectivity[i] = scan_magnitude[i]*scan_magnitude[i];
		}
		if (redraw != null) redraw.run();
	}

	/**
	 * Fills myarray with the instantaneous field normal to the plane of incidence at the phase
	 * omega t: E_y in perpendicular and eta1 H_y in parallel polarization, of the incident wave,
	 * the reflected wave or their sum. The incident wave travels up and to the right, the
	 * reflected one up and to the left; medium 2 holds no field. The amplitude is half of
	 * palettereference, so the total stays within it.
	 */
	public void compute_map() {
		double[][] map = new double[MAP_ROWS][MAP_COLUMNS];
		// phase per pixel: medium 1's columns span SPAN wavelengths over plot_zoom
		double k = 2*Math.PI*SPAN/(plot_zoom*MAP_INTERFACE);
		double kx = k*Math.cos(theta1), kz = k*Math.sin(theta1);
		Complex gamma = isPolarizationParallel ? Reflection_CoefH : Reflection_Coef;
		double amplitude = palettereference/2.0;
		for (int j = 0; j < MAP_ROWS; j++) {
			double v = MAP_AXIS-j;
			for (int i = 0; i <= MAP_INTERFACE; i++) {
				double u = i-MAP_INTERFACE;
				double value = 0.0;
				if (Incident || Total) value += Math.cos(phase-kx*u-kz*v);
				if (Reflected || Total) {
					double p = phase+kx*u-kz*v;
					value += gamma.Real()*Math.cos(p)-gamma.Imaginary()*Math.sin(p);
				}
				map[j][i] = amplitude*value;
			}
		}
		myarray = map;
	}

	/**
	 * The tangential fields along the normal, from medium 1's far end to medium 2: at a distance d
	 * from the surface |E_tan| goes as |1 + Gamma e^(-2j beta1_x d)| and |H_tan| as |1 - Gamma
	 * e^(-2j beta1_x d)|. E_tan carries cos(theta1) in parallel and H_tan in perpendicular
	 * polarization. Medium 2 holds no field.
	 */
	private void standing_wave() {
		double[] e = new double[WAVE_SAMPLES], h = new double[WAVE_SAMPLES];
		double step = SPAN*wavelength1/(plot_zoom*WAVE_INTERFACE);
		double factorE = isPolarizationParallel ? Math.cos(theta1) : 1.0;
		double factorH = isPolarizationParallel ? 1.0 : Math.cos(theta1);
		for (int i = 0; i <= WAVE_INTERFACE; i++) {
			double a = 2*beta1_x*(WAVE_INTERFACE-i)*step;
			Complex back = Complex.Multiply(Reflection_Coef, new Complex(Math.cos(a), -Math.sin(a)));
			e[i] = factorE*new Complex(1.0+back.Real(), back.Imaginary()).Magnitude();
			h[i] = factorH*new Complex(1.0-back.Real(), -back.Imaginary()).Magnitude();
		}
		standing_E = e;
		standing_H = h;
	}
}
