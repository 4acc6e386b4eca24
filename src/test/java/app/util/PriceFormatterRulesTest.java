package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Cents to yuan: whole yuan without decimals, otherwise always two decimals.
 */
public class PriceFormatterRulesTest {

    @Test
    public void centsBecomeYuanText() {
        assertEquals("12", PriceFormatter.formatCents(1200));
        assertEquals("0.05", PriceFormatter.formatCents(5));
        assertEquals("0.50", PriceFormatter.formatCents(50));
        assertEquals("12.05", PriceFormatter.formatCents(1205));
        assertEquals("1234 5678 90", PriceFormatter.formatCardNumber("1234567890"));
    }
}
