package io.simpleframework.crud.info.clazz;

import io.simpleframework.crud.info.AbstractModelField;
import io.simpleframework.crud.info.AbstractModelInfo;
import io.simpleframework.crud.util.SimpleCrudUtils;

import java.lang.reflect.Modifier;

import org.springframework.util.ReflectionUtils;

/**
 * Model Info Of A Class: its non-static, non-transient fields, the one named id as the id
 *
 * @param <T>
 */
public class ClassModelInfo<T> extends AbstractModelInfo<T> {

	/**
	 * Class Model Info
	 *
	 * @param clazz
	 */
	public ClassModelInfo(Class<T> clazz) {
		super(SimpleCrudUtils.camelToUnderscore(clazz.getSimpleName()));
		ReflectionUtils.doWithFields(clazz, field -> {
			ReflectionUtils.makeAccessible(field);
			String property = field.getName();
			addField(new AbstractModelField(SimpleCrudUtils.camelToUnderscore(property), property, field.getType()) {
				/** Get Property Value */
				@Override
				public <E> Object getValue(E target) {
					return ReflectionUtils.getField(field, target);
				}

				/** Set Property Value */
				@Override
				public <E> void setValue(E target, Object value) {
					ReflectionUtils.setField(field, target, value);
				}
			}, "id".equals(property));
		}, field -> !Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers()));
	}

}
