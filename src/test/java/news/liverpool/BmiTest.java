/*
 * Drives the calculator screen logic_page under Robolectric. calculate types a height and a
 * weight, clicks the calculate button and returns the result text. The tests check that text, the
 * toast on empty input and the About button.
 */
package news.liverpool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The BMI calculator.
 */
@RunWith(RobolectricTestRunner.class)
public class BmiTest {

	/**
	 * JUnit makes a new instance for each test, so each one starts on a freshly built page.
	 */
	private final logic_page page = Robolectric.buildActivity(logic_page.class).setup().get();

	private String calculate(String height, String weight) {
		((EditText) page.findViewById(R.id.tinggi)).setText(height);
		((EditText) page.findViewById(R.id.berat)).setText(weight);
		page.findViewById(R.id.bt_calculate).performClick();
		return ((TextView) page.findViewById(R.id.result)).getText().toString();
	}

	@Test
	public void bandsDependOnGender() {
		assertEquals("Your body weight is normal", calculate("170", "70"));
		page.findViewById(R.id.radioButtonfemale).performClick();
		assertEquals("Your body is overweight", calculate("170", "70"));
	}

	@Test
	public void anEmptyFieldAsksForInput() {
		// Fills the result first, so the empty string below shows that the result is cleared, not
		// just never written.
		calculate("170", "70");
		assertEquals("", calculate("170", ""));
		assertEquals("You must input the field", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aboutOpensAbout() {
		page.findViewById(R.id.about).performClick();
		assertEquals(About.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
	}
}
