/*
 * Copies the string from the first argument to the system clipboard and returns null.
 */
package com.pelvavan.extensions.functions;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.text.ClipboardManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.pelvavan.extensions.utility.Utility;

public class CopyTextFunction implements FREFunction {

	@SuppressWarnings("deprecation")
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		String paste = (String)Utility.getFREValue(1, args[0]);
		
		// Before Honeycomb only the older android.text.ClipboardManager exists, which takes plain
		// text directly. From Honeycomb on, the android.content version takes a ClipData, hence
		// the deprecation suppression on this method.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			ClipboardManager clipboard = (ClipboardManager) context.getActivity().getSystemService(Context.CLIPBOARD_SERVICE); 
			clipboard.setText(paste);
		} 
		else {
			android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
			// The first argument to newPlainText is only a user-visible label for the clip; the
			// copied text is paste.
			ClipData clip = ClipData.newPlainText("Dawn of the Dragons", paste);
			clipboard.setPrimaryClip(clip);

		}
		
		return null;
	}

}
