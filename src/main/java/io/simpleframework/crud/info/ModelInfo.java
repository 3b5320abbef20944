package io.simpleframework.crud.info;

import java.io.Serializable;
import java.util.List;

/**
 * Simple Crud Model Info
 */
public interface ModelInfo<T> extends Serializable {

	/**
	 * Model Name
	 *
	 * @return
	 */
	public String name();

	/**
	 * Model Id
	 *
	 * @return
	 */
	public ModelId id();

	/**
	 * Get Id Value
	 *
	 * @param target
	 * @return
	 */
	public Object getIdValue(T target);

	/**
	 * Set Id Value If Null
	 *
	 * @param target
	 */
	public void setIdValueIfNull(T target);

	/**
	 * Get All Fields
	 *
	 * @return
	 */
	public List<ModelField> getAllFields();

	/**
	 * Get Insert Fields
	 *
	 * @return
	 */
	public List<ModelField> getInsertFields();

	/**
	 * Get Update Fields
	 *
	 * @return
	 */
	public List<ModelField> getUpdateFields();
}
