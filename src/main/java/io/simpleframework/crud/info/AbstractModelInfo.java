package io.simpleframework.crud.info;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Model Info Base: name, id and fields
 *
 * @param <T>
 */
public abstract class AbstractModelInfo<T> implements ModelInfo<T> {

	private final String name;
	private final List<ModelField> fields = new ArrayList<>();
	private ModelId id;

	protected AbstractModelInfo(String name) {
		this.name = name;
	}

	protected void addField(ModelField field, boolean isId) {
		fields.add(field);
		if (isId) {
			id = new ModelId(field);
		}
	}

	/** Model Name */
	@Override
	public String name() {
		return name;
	}

	/** Model Id */
	@Override
	public ModelId id() {
		return id;
	}

	/** Get Id Value */
	@Override
	public Object getIdValue(T target) {
		return id == null ? null : id.field().getValue(target);
	}

	/** Set Id Value If Null */
	@Override
	public void setIdValueIfNull(T target) {
		if (id != null && getIdValue(target) == null) {
			id.field().setValue(target, id.newValue());
		}
	}

	/** Get All Fields */
	@Override
	public List<ModelField> getAllFields() {
		return fields;
	}

	/** Get Insert Fields */
	@Override
	public List<ModelField> getInsertFields() {
		return fields.stream().filter(ModelField::insertable).collect(Collectors.toList());
	}

	/** Get Update Fields */
	@Override
	public List<ModelField> getUpdateFields() {
		return fields.stream().filter(ModelField::updatable).collect(Collectors.toList());
	}

}
