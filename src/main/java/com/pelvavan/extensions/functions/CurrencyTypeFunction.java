package com.pelvavan.extensions.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.pelvavan.extensions.utility.Utility;

import java.util.Currency;
import java.util.Locale;

public class CurrencyTypeFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		// The currency comes from the default locale, so it reflects the device region.
		try {
			Currency currency = Currency.getInstance(Locale.getDefault());

			// Returns the ISO 4217 code, for example "USD".
			return Utility.getFREObject(1, currency.toString());
		} catch (IllegalArgumentException e) {
			// A locale without a country has no currency, and null is returned.
			return null;
		}
	}
}
