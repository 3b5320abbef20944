package io.simpleframework.crud.util;

import org.springframework.util.ClassUtils;

/**
 * Simple Crud Utilities
 */
public final class SimpleCrudUtils {

	/**
	 * Get The User Class Behind A Proxy Class
	 *
	 * @param clazz
	 * @return
	 */
	public static Class<?> getTargetClass(Class<?> clazz) {
		return ClassUtils.getUserClass(clazz);
	}

	/**
	 * Camel Case To Underscore, e.g. BookTitle to book_title
	 *
	 * @param name
	 * @return
	 */
	public static String camelToUnderscore(String name) {
		return name.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
	}

}
