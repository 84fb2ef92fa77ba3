/*
 * Pairs a storage type code with its decoded value, as Storage.getSetting returns them.
 */
package com.pelvavan.extensions.storage;

public class StorageValue {
	public int type;
	public Object value;
	
	public StorageValue(int t, Object v) {
		type = t;
		value = v;
	}
}
