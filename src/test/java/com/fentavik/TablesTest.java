/*
 * Checks PayCodeUtils' product tables and IabResult's message format without launching the game.
 */
package com.fentavik;

import static org.junit.Assert.assertEquals;

import com.fentavik.util.IabResult;

import org.junit.Test;

public class TablesTest
{
    @Test
    public void productIdGivesIndexCodeAndTag()
    {
        PayCodeUtils codes = PayCodeUtils.getInstance();
        // "1003" sits at index 9, and "1001" carries tag 12.
        assertEquals(9, codes.productIdToIndex("1003"));
        assertEquals("com.alnelia.huanzhuangen.1prizedraws", codes.getPayCodeById("1000"));
        assertEquals(12, codes.getPayCodeByTag("1001"));
    }

    @Test(expected = NullPointerException.class)
    public void unknownProductIdThrows()
    {
        // An unknown id has no entry and throws.
        PayCodeUtils.getInstance().productIdToIndex("999");
    }

    @Test
    public void iabResultMessageWithAndWithoutText()
    {
        assertEquals("Oops (response: 7:Item Already Owned)", new IabResult(7, "Oops").getMessage());
        // A blank message leaves only the response description.
        assertEquals("3:Billing Unavailable", new IabResult(3, " ").getMessage());
    }
}
