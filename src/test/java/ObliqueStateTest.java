/*
 * Checks the figures Oblique_State derives for a plane wave striking a perfect conductor, driving
 * it the way the input panel does. The helper at() builds a default state, sets the angle and
 * polarization, and calls ignition() again. The tests cover: the wave-vector components, the fixed
 * -1 reflection and what it does to the map and the standing wave, the critical and Brewster
 * angles, the map's size and bounds, the standing-wave minima, and the coefficient scan.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * The physics the views rest on, through Oblique_State as the input panel drives it: set the
 * inputs, then ignition().
 */
class ObliqueStateTest {

    /**
     * The constructor has already run ignition() once, so the second call recomputes everything
     * for the new theta1 and polarization.
     */
    private static Oblique_State at(double degrees, boolean parallel) {
        Oblique_State state=new Oblique_State();
        state.theta1=Math.toRadians(degrees);
        state.isPolarizationParallel=parallel;
        state.ignition();
        return state;
    }

    @Test
    void defaultFiguresAndWaveVectorComponents() {
        Oblique_State state=at(30, true);
        assertEquals(0.2998, state.wavelength1, 1e-4);
        assertEquals(376.73, state.wave_impedance1.Real(), 0.01);
        assertEquals(2*Math.PI/0.299792458, state.beta1, 1e-6);
        assertEquals(state.beta1*Math.cos(Math.PI/6), state.beta1_x, 1e-9);
        assertEquals(state.beta1*0.5, state.beta1_z, 1e-9);
        assertEquals(state.wavelength1/Math.cos(Math.PI/6), state.wavelength1x, 1e-12);
        // sin(30°) is 0.5, so the wavelength along the interface is exactly twice wavelength1.
        assertEquals(2*state.wavelength1, state.wavelength1z, 1e-12);
        assertEquals(2*state.phase_velocity1, state.phase_velocity1z, 1e-3);
        assertEquals(30.0, state.theta1_deg, 1e-9);
    }

    @Test
    void perfectConductorBoundaryConditionsInBothPolarizations() {
        for (boolean parallel : new boolean[] {true, false}) {
            Oblique_State state=at(40, parallel);
            assertEquals(-1.0, state.Reflection_Coef.Real(), 0.0);
            assertEquals(0.0, state.Reflection_Coef.Imaginary(), 0.0);
            assertEquals(1.0, state.Reflection_CoefH.Real(), 0.0);
            assertEquals(0.0, state.Transmission_Coef.Magnitude(), 0.0);
            assertEquals(0.0, state.Transmission_CoefH.Magnitude(), 0.0);
            // at the surface: the tangential E cancels, the tangential H doubles
            assertEquals(0.0, state.standing_E[423], 1e-12);
            // At sample 423 the distance to the surface is zero. E gets |1 - 1| = 0 and H gets |1
            // + 1| = 2, scaled by cos(theta1) only in perpendicular polarization.
            assertEquals(2.0*(parallel ? 1.0 : Math.cos(Math.toRadians(40))), state.standing_H[423], 1e-12);
        }
        // the incident plus reflected tangential E, E_y in perpendicular polarization, is 0 on the surface
        Oblique_State state=at(40, false);
        state.Total=true;
        state.phase=0.7;
        state.compute_map();
        // At column 452, u is 0, so the reflected term -cos(phase - kz v) cancels the incident one
        // in every row.
        for (int j=0; j<602; j++) assertEquals(0.0, state.myarray[j][452], 1e-9);
        // in parallel polarization the map shows eta1 H_y, which doubles there
        state.isPolarizationParallel=true;
        state.compute_map();
        double total=state.myarray[100][452];
        state.Total=false; state.Incident=true;
        state.compute_map();
        // With Gamma_H = +1 the reflected term equals the incident one, so the total is exactly
        // double.
        assertEquals(2*state.myarray[100][452], total, 1e-9);
    }

    @Test
    void criticalAndBrewsterAngles() {
        Oblique_State state=new Oblique_State();
        assertEquals(90.0, state.totalR_angle, 0.0);
        assertEquals(Math.toDegrees(Math.atan(Math.sqrt(2.55))), state.total_angle, 1e-9);
        state.epsilon_r1=4.0; state.epsilon_r2=1.0;
        state.theta1=Math.toRadians(20);
        state.ignition();
        // Here n1 = 2 and n2 = 1, so asin(0.5) gives 30 degrees.
        assertEquals(30.0, state.totalR_angle, 1e-9);
        assertEquals(Math.toDegrees(Math.atan(0.5)), state.total_angle, 1e-9);
        assertEquals(Math.asin(2*Math.sin(Math.toRadians(20))), state.theta2, 1e-12);
        assertEquals(376.73/2, state.wave_impedance1.Real(), 0.01);
        state.theta1=Math.toRadians(50);
        state.ignition();
        // 2 sin(50°) is about 1.53, so the clamp to 1 leaves theta2 at PI/2.
        assertEquals(Math.PI/2, state.theta2, 1e-12);
    }

    @Test
    void fieldMap() {
        Oblique_State state=at(30, false);
        state.Total=true;
        state.compute_map();
        // compute_map allocates a new array each time, so first keeps the phase-0 values after the
        // later call.
        double[][] first=state.myarray;
        assertEquals(602, first.length);
        assertEquals(604, first[0].length);
        double max=0;
        for (int j=0; j<602; j++) {
            for (int i=0; i<604; i++) {
                // The amplitude is 150 and the two cosines sum to at most 2, so no value exceeds
                // 300.
                assertTrue(Math.abs(first[j][i])<=300.0);
                if (i>452) assertEquals(0.0, first[j][i], 0.0);
                max=Math.max(max, Math.abs(first[j][i]));
            }
        }
        assertTrue(max>290.0, "the total reaches the ends of the scale");
        state.phase=Math.PI/3;
        state.compute_map();
        assertNotEquals(first[150][200], state.myarray[150][200], 1.0);
    }

    @Test
    void standingWaveMinima() {
        Oblique_State state=at(30, false);
        double step=7*state.wavelength1/423;
        double lambda1z=state.wavelength1/Math.cos(Math.PI/6);
        // At 30° the E zero at half a normal wavelength is about 34.9 samples from the surface
        // (near sample 388), and the H minimum at a quarter is about 17.4 samples away.
        assertEquals(lambda1z/2, (423-firstMinimum(state.standing_E))*step, step);
        assertEquals(lambda1z/4, (423-firstMinimum(state.standing_H))*step, step);
        // Both arrays are non-negative, so a zero sum means both are zero in medium 2.
        for (int i=424; i<565; i++) assertEquals(0.0, state.standing_E[i]+state.standing_H[i], 0.0);
    }

    /**
     * Scans away from the surface starting at 422, so the zero of E at sample 423 is never taken.
     * Returns -1 when there is no strict local minimum.
     */
    private static int firstMinimum(double[] y) {
        for (int i=422; i>0; i--) if (y[i-1]>y[i] && y[i+1]>y[i]) return i;
        return -1;
    }

    @Test
    void coefficientScan() {
        Oblique_State state=new Oblique_State();
        state.isPolarizationParallel=false;
        state.scan_coefficients();
        assertEquals(901, state.scan_angle.length);
        // Index i holds i, in tenths of a degree, so 900 stands for 90 degrees.
        assertEquals(900.0, state.scan_angle[900], 0.0);
        for (int i=0; i<901; i++) {
            assertEquals(1.0, state.scan_magnitude[i], 0.0);
            assertEquals(-1.0, state.scan_real[i], 0.0);
            assertEquals(0.0, state.scan_imaginary[i], 0.0);
            assertEquals(1.0, state.scan_reflectivity[i], 0.0);
        }
    }
}
