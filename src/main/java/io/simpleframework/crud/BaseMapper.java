package io.simpleframework.crud;

/**
 * Base Mapper Of A Model
 *
 * @param <T>
 */
public interface BaseMapper<T> {
}
