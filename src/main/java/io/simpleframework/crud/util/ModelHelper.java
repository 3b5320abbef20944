/*
 * Keeps static registries that map model classes and model names to their BaseMapper and
 * ModelInfo. The register methods fill them, and the mapper and modelInfo lookups read them.
 * Registering a class builds a ClassModelInfo; for the Mybatis type it also creates a
 * MybatisBaseMapper, stores it in all four maps and declares a Spring bean that returns it.
 * Registering a dynamic model fills only the name-keyed maps. A lookup returns null until a
 * matching register call has run.
 */
package io.simpleframework.crud.util;

import io.simpleframework.crud.BaseMapper;
import io.simpleframework.crud.annotation.ModelType;
import io.simpleframework.crud.info.ModelInfo;
import io.simpleframework.crud.info.clazz.ClassModelInfo;
import io.simpleframework.crud.info.dynamic.DynamicModelInfo;
import io.simpleframework.crud.mybatis.MybatisBaseMapper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.RootBeanDefinition;
import org.springframework.core.ResolvableType;

/**
 * Model Helper
 */
public final class ModelHelper {

	/**
	 * Keyed by model name; a later registration under the same name replaces the earlier entry.
	 */
	private static final Map<String, BaseMapper> MAPPER_CACHE = new ConcurrentHashMap<>();
	private static final Map<String, ModelInfo> MODEL_INFO_CACHE = new ConcurrentHashMap<>();
	private static final Map<Class, BaseMapper> CLASS_MAPPER_CACHE = new ConcurrentHashMap<>();
	private static final Map<Class, ModelInfo> CLASS_MODEL_INFO_CACHE = new ConcurrentHashMap<>();

	/**
	 * Get BaseMapper By Model Class
	 *
	 * @param clazz
	 * @param <T>
	 * @return
	 */
	public static <T> BaseMapper<T> mapper(Class<?> clazz) {
		// Applies the same normalisation register uses for its keys, so the lookup matches the
		// stored key.
		clazz = SimpleCrudUtils.getTargetClass(clazz);
		return CLASS_MAPPER_CACHE.get(clazz);
	}

	/**
	 * Get BaseMapper By Model Name
	 *
	 * @param modelName
	 * @param <T>
	 * @return
	 */
	public static <T> BaseMapper<T> mapper(String modelName) {
		return MAPPER_CACHE.get(modelName);
	}

	/**
	 * Model Info By Model Class
	 *
	 * @param clazz
	 * @param <T>
	 * @return
	 */
	public static <T> ModelInfo<T> modelInfo(Class<?> clazz) {
		clazz = SimpleCrudUtils.getTargetClass(clazz);
		return CLASS_MODEL_INFO_CACHE.get(clazz);
	}

	/**
	 * Model Info By Model Name
	 *
	 * @param modelName
	 * @param <T>
	 * @return
	 */
	public static <T extends ModelInfo> T modelInfo(String modelName) {
		return (T) MODEL_INFO_CACHE.get(modelName);
	}

	/**
	 * Register Model Info
	 *
	 * @param clazz
	 */
	public static synchronized void register(BeanDefinitionRegistry registry, Class<?> clazz, ModelType modelType, String datasourceName) {
		clazz = SimpleCrudUtils.getTargetClass(clazz);
		// Only Mybatis registrations reach this map, so another model type is rebuilt on every
		// call and never stored.
		if (CLASS_MAPPER_CACHE.containsKey(clazz)) {
			return;
		}
		ModelInfo<?> info = new ClassModelInfo<>(clazz);
		if (modelType == ModelType.Mybatis) {
			BaseMapper<?> mapper = new MybatisBaseMapper<>(clazz, info, datasourceName);
			CLASS_MAPPER_CACHE.put(clazz, mapper);
			CLASS_MODEL_INFO_CACHE.put(clazz, info);
			MAPPER_CACHE.put(info.name(), mapper);
			MODEL_INFO_CACHE.put(info.name(), info);

			// 注册 BaseMapper Bean
			String beanName = "simpleCrudBaseMapper#" + clazz.getName();
			// The supplier returns the instance built above, so the Spring bean and the cached
			// mapper are the same object.
			RootBeanDefinition beanDefinition = new RootBeanDefinition(BaseMapper.class, () -> {
				return mapper;
			});
			// Gives the bean the generic type BaseMapper of this model, so an injection point with
			// that type can be matched to it.
			beanDefinition.setTargetType(ResolvableType.forClassWithGenerics(BaseMapper.class, clazz));
			registry.registerBeanDefinition(beanName, beanDefinition);
		}
	}

	/**
	 * Register Model Info
	 *
	 * @param dynamicModelInfo
	 */
	public static synchronized void register(DynamicModelInfo dynamicModelInfo, ModelType modelType) {
		register(dynamicModelInfo, modelType, "");
	}


	/**
	 * Register Model Info
	 *
	 * @param dynamicModelInfo
	 */
	public static synchronized void register(DynamicModelInfo dynamicModelInfo, ModelType modelType, String datasourceName) {
		BaseMapper<?> mapper = null;
		if (modelType == ModelType.Mybatis) {
			// Dynamic models use Map.class as their entity type and are never added to the
			// class-keyed maps, so only lookups by name find them.
			mapper = new MybatisBaseMapper<>(Map.class, dynamicModelInfo, datasourceName);
			MAPPER_CACHE.put(dynamicModelInfo.name(), mapper);
			MODEL_INFO_CACHE.put(dynamicModelInfo.name(), dynamicModelInfo);
		}
	}

}
