/*
 * Tests the fare calculator window by driving its Swing controls, which it looks up by component
 * name. Before each test, main opens a fresh window and the test keeps the displayable
 * GuiTarifrechner frame; after the test, that frame is disposed. The form tests fill in fields,
 * click the calculate button and read the price text. preisRegeln calls preisBerechnen directly.
 */
package telnenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class GuiTarifrechnerTest 
{
	private GuiTarifrechner fenster;
	
	@Before
	public void starten() {
		GuiTarifrechner.main(new String[0]);
		// Frame.getFrames also lists windows that earlier tests disposed, so only a displayable
		// GuiTarifrechner is taken.
		for (Frame f : Frame.getFrames())
			if (f instanceof GuiTarifrechner && f.isDisplayable()) fenster = (GuiTarifrechner) f;
	}
	
	@After
	public void schliessen() {
		// dispose removes the window without a close event, so the EXIT_ON_CLOSE setting does not
		// end the test run.
		fenster.dispose();
	}
	
	/**
	 * Searches nested containers depth first and returns the first component with that name, or
	 * null if none has it.
	 */
	private Component finde (Container c, String name) {
		for (Component k : c.getComponents()) {
			if (name.equals(k.getName())) return k;
			if (k instanceof Container) {
				Component t = finde((Container) k, name);
				if (t != null) return t;
			}
		}
		return null;
	}
	
	/**
	 * Clicks the button and returns the price text, such as "110 Cent", that the click produced.
	 */
	private String berechnen () {
		((JButton) finde(fenster, "berechnen")).doClick();
		return ((JTextArea) finde(fenster, "preis")).getText();
	}
	
	@Test
	public void startZeigtFormular() {
		assertTrue(fenster.isShowing());
		assertEquals("Tarifrechner", fenster.getTitle());
		assertEquals(JFrame.EXIT_ON_CLOSE, fenster.getDefaultCloseOperation());
		assertEquals("0", ((JTextField) finde(fenster, "zonen")).getText());
		JComboBox<?> alter = (JComboBox<?>) finde(fenster, "alter");
		assertEquals(3, alter.getItemCount());
		assertEquals("über 64", alter.getItemAt(1));
		assertTrue(((JRadioButton) finde(fenster, "teuerUhr")).isSelected());
		assertEquals("betriebszugehörig", ((JCheckBox) finde(fenster, "zumBetrieb")).getText());
		assertEquals("Berechnen drücken", ((JTextArea) finde(fenster, "preis")).getText());
	}
	
	@Test
	public void berechnenLiestFormular() {
		((JTextField) finde(fenster, "zonen")).setText("2");
		((JComboBox<?>) finde(fenster, "alter")).setSelectedItem("unter 14");
		((JRadioButton) finde(fenster, "billigUhr")).doClick();
		assertEquals("110 Cent", berechnen());
		
		((JTextField) finde(fenster, "zonen")).setText("3");
		((JComboBox<?>) finde(fenster, "alter")).setSelectedItem("über 64");
		((JRadioButton) finde(fenster, "teuerUhr")).doClick();
		((JCheckBox) finde(fenster, "zumBetrieb")).doClick();
		assertEquals("200 Cent", berechnen());
		((JComboBox<?>) finde(fenster, "alter")).setSelectedItem("14-64");
		assertEquals("240 Cent", berechnen());
	}
	
	@Test
	public void zonenOhneZahlWirdEineZone() {
		JTextField zonen = (JTextField) finde(fenster, "zonen");
		// Text that is not a number is treated as one zone, and the field is rewritten to "1".
		zonen.setText("zwei");
		assertEquals("90 Cent", berechnen());
		assertEquals("1", zonen.getText());
	}
	
	@Test
	public void preisRegeln() {
		// Altersabschlag nur ausserhalb 14-64
		assertEquals(260, fenster.preisBerechnen(2, 20, 6, false));
		// With the same zones and hour, age 10 costs 40 less than age 20.
		assertEquals(220, fenster.preisBerechnen(2, 10, 6, false));
		// halber Preis 9-15 Uhr, nach dem Altersabschlag
		assertEquals(130, fenster.preisBerechnen(2, 20, 10, false));
		assertEquals(110, fenster.preisBerechnen(2, 0, 10, false));
		// betriebszugehörig: das Kleinere aus halbem Preis und 150 ab, sonst 150 ab
		assertEquals(110, fenster.preisBerechnen(2, 20, 10, true));
		assertEquals(260, fenster.preisBerechnen(4, 20, 10, true));
		assertEquals(370, fenster.preisBerechnen(4, 20, 6, true));
		// nie unter 30
		assertEquals(30, fenster.preisBerechnen(1, 20, 6, true));
	}
}
