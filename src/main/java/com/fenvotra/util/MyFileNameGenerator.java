package com.fenvotra.util;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

/**
 * Names disc-cached images the way ImageFile names its cache files: MD5 of the URL plus ".cach".
 */
public class MyFileNameGenerator implements FileNameGenerator {

	@Override
	public String generate(String imageUri) {
		return MD5Util.getMD5Str(imageUri) + ".cach";
	}
}
