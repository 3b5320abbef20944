package io.simpleframework.crud.mybatis;

import io.simpleframework.crud.BaseMapper;
import io.simpleframework.crud.info.ModelInfo;

/**
 * Mybatis Base Mapper
 *
 * @param <T>
 */
public class MybatisBaseMapper<T> implements BaseMapper<T> {

	private final Class<T> modelClass;
	private final ModelInfo<?> modelInfo;
	private final String datasourceName;

	/**
	 * Mybatis Base Mapper
	 *
	 * @param modelClass
	 * @param modelInfo
	 * @param datasourceName
	 */
	public MybatisBaseMapper(Class<T> modelClass, ModelInfo<?> modelInfo, String datasourceName) {
		this.modelClass = modelClass;
		this.modelInfo = modelInfo;
		this.datasourceName = datasourceName;
	}

}
