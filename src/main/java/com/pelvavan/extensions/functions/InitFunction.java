/*
 * Stores the release flag from the first argument in ChampionsExtension.release, which other
 * controllers read to enable debug mode or logging. In non-release builds it also logs a Base64
 * SHA digest of each signing certificate of a fixed package name. A missing package or digest
 * algorithm is silently ignored, and null is returned.
 */
package com.pelvavan.extensions.functions;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.pelvavan.extensions.ChampionsExtension;
import com.pelvavan.extensions.Logger;
import com.pelvavan.extensions.utility.Utility;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class InitFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		boolean release = (Boolean)Utility.getFREValue(3, args[0]);
		ChampionsExtension.release = release;
		
		if(!release) {
			try {
				PackageInfo info = context.getActivity().getPackageManager().getPackageInfo("com.pelvavan.ooc", PackageManager.GET_SIGNATURES); 

				for (Signature signature : info.signatures) { 
					// A new digest is created per signature so each logged hash covers only that
					// one certificate.
					MessageDigest md = MessageDigest.getInstance("SHA");
					md.update(signature.toByteArray());
					String keyhash = Base64.encodeToString(md.digest(), Base64.DEFAULT);
					Logger.debug("KeyHash: " + keyhash);
				}
			} 
			catch (PackageManager.NameNotFoundException e) { } 
			catch (NoSuchAlgorithmException e) { }
		}
		
		return null;
	}

}
