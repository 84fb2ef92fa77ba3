package com.pelvavan.ooc;

public class GetVersionCode {

    /**
     * Only prints the fixed version string; arguments are ignored.
     */
    public static void main(String[] args) {
        String s = "1.0.192";
        System.out.println(s);
    }

}
