/*
 * Keeps the column name, property name and property type given at construction, plus insertable
 * and updatable flags that callers may change later. Reading and writing the property value is
 * left to subclasses, which ClassModelInfo and DynamicModelInfo create inline.
 */
package io.simpleframework.crud.info;

/**
 * Model Field Base: column, property, type and flags
 */
public abstract class AbstractModelField implements ModelField {

	private final String column;
	private final String property;
	private final Class<?> propertyType;
	/**
	 * Both flags start true, so a field joins inserts and updates until a setter turns it off;
	 * AbstractModelInfo filters its insert and update lists on them.
	 */
	private boolean insertable = true;
	private boolean updatable = true;

	protected AbstractModelField(String column, String property, Class<?> propertyType) {
		this.column = column;
		this.property = property;
		this.propertyType = propertyType;
	}

	/** Column */
	@Override
	public String column() {
		return column;
	}

	/** Property */
	@Override
	public String property() {
		return property;
	}

	/** Property Type */
	@Override
	public Class<?> propertyType() {
		return propertyType;
	}

	/** Insertable */
	@Override
	public boolean insertable() {
		return insertable;
	}

	/** Set Insertable */
	@Override
	public void setInsertable(boolean insertable) {
		this.insertable = insertable;
	}

	/** Updatable */
	@Override
	public boolean updatable() {
		return updatable;
	}

	/** Set Updatable */
	@Override
	public void setUpdatable(boolean updatable) {
		this.updatable = updatable;
	}

}
