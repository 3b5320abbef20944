package io.simpleframework.crud.annotation;

/**
 * Model Type
 */
public enum ModelType {
	Mybatis
}
