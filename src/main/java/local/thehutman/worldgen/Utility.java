/*
 * Holds the plugin's shared logger and finds which loaded package contains a named class.
 */
package local.thehutman.worldgen;

import java.util.logging.Logger;

class Utility {
	public static Logger log;
	
	/**
	 * Returns null when no loaded package holds the class; the search order is that of
	 * Package.getPackages().
	 */
	public static String FindPackage(String className) {
		String pack;
		
		// Returns the first loaded package that contains the given class
		Package[] packages = Package.getPackages();
	    for (Package p : packages) {
	        pack = p.getName();

	        String tentativeClassName = pack + "." + className;
	        try {
	        	Class.forName(tentativeClassName);
	        	return pack;
	        } catch (ClassNotFoundException e) {}
	    }

	    return null;
	}
}
