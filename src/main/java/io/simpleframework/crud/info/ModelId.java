package io.simpleframework.crud.info;

import java.io.Serializable;
import java.util.UUID;

/**
 * Simple Crud Model Id
 */
public class ModelId implements Serializable {

	private final ModelField field;

	/**
	 * Model Id
	 *
	 * @param field
	 */
	public ModelId(ModelField field) {
		this.field = field;
	}

	/**
	 * Id Field
	 *
	 * @return
	 */
	public ModelField field() {
		return field;
	}

	/**
	 * New Id Value: a UUID without dashes for a String id, else null for the database to fill
	 *
	 * @return
	 */
	public Object newValue() {
		return field.propertyType() == String.class ? UUID.randomUUID().toString().replace("-", "") : null;
	}

}
