package io.simpleframework.crud.info;

import java.io.Serializable;

/**
 * Simple Crud Model Field
 */
public interface ModelField extends Serializable {

	/**
	 * Get Property Value
	 *
	 * @param target
	 * @param <T>
	 * @return
	 */
	public <T> Object getValue(T target);

	/**
	 * Set Property Value
	 *
	 * @param target
	 * @param value
	 * @param <T>
	 */
	public <T> void setValue(T target, Object value);

	/**
	 * Column
	 *
	 * @return
	 */
	public String column();

	/**
	 * Property
	 *
	 * @return
	 */
	public String property();

	/**
	 * Property Type
	 *
	 * @return
	 */
	public Class<?> propertyType();

	/**
	 * Insertable
	 * 是否可以插入
	 *
	 * @return
	 */
	public boolean insertable();

	/**
	 * 设置是否可插入
	 *
	 * @param insertable
	 */
	public void setInsertable(boolean insertable);

	/**
	 * 是否可更新
	 *
	 * @return
	 */
	public boolean updatable();


	/**
	 * 设置可更新
	 *
	 * @param updatable
	 */
	public void setUpdatable(boolean updatable);
}
