package io.simpleframework.crud.info.dynamic;

import io.simpleframework.crud.info.AbstractModelField;
import io.simpleframework.crud.info.AbstractModelInfo;

import java.util.Map;

/**
 * Model Info Without A Class, Whose Rows Are Maps
 */
public class DynamicModelInfo extends AbstractModelInfo<Map> {

	/**
	 * Dynamic Model Info
	 *
	 * @param name
	 */
	public DynamicModelInfo(String name) {
		super(name);
	}

	/**
	 * Set Id Field
	 *
	 * @param column
	 * @param property
	 * @param propertyType
	 * @return
	 */
	public DynamicModelInfo setId(String column, String property, Class<?> propertyType) {
		return addField(column, property, propertyType, true);
	}

	/**
	 * Add Field
	 *
	 * @param column
	 * @param property
	 * @param propertyType
	 * @return
	 */
	public DynamicModelInfo addField(String column, String property, Class<?> propertyType) {
		return addField(column, property, propertyType, false);
	}

	private DynamicModelInfo addField(String column, String property, Class<?> propertyType, boolean isId) {
		addField(new AbstractModelField(column, property, propertyType) {
			/** Get Property Value */
			@Override
			public <E> Object getValue(E target) {
				return ((Map) target).get(property);
			}

			/** Set Property Value */
			@Override
			public <E> void setValue(E target, Object value) {
				((Map) target).put(property, value);
			}
		}, isId);
		return this;
	}

}
