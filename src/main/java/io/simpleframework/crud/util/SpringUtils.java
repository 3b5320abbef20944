package io.simpleframework.crud.util;

import org.apache.ibatis.session.SqlSession;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.GenericBeanDefinition;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.util.StringUtils;

/**
 * Spring Utilities
 */
public class SpringUtils implements ApplicationContextAware {

	private static final String BEAN_NAME = "simpleCrudSpringUtils";
	private static ApplicationContext context;

	/**
	 * Get SqlSession
	 *
	 * @param sqlSessionTemplate
	 * @return
	 */
	public static SqlSession sqlSession(String sqlSessionTemplate) {
		// A null, empty or blank name falls back to lookup by type, which fails unless exactly one
		// SqlSession bean exists.
		if (StringUtils.hasText(sqlSessionTemplate)) {
			return SpringUtils.getBean(sqlSessionTemplate, SqlSession.class);
		} else {
			return SpringUtils.getBean(SqlSession.class);
		}
	}

	/**
	 * Get Bean By Type
	 *
	 * @param type
	 * @param <T>
	 * @return
	 */
	public static <T> T getBean(Class<T> type) {
		// Context is null until Spring has created this bean, so calls made before that throw
		// NullPointerException.
		return context.getBean(type);
	}

	/**
	 * Get Bean
	 *
	 * @param beanName
	 * @param type
	 * @param <T>
	 * @return
	 */
	public static <T> T getBean(String beanName, Class<T> type) {
		return context.getBean(beanName, type);
	}

	/**
	 * Application Context Aware
	 *
	 * @param applicationContext
	 * @throws BeansException
	 */
	@Override
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		SpringUtils.context = applicationContext;
	}

	/**
	 * Register Spring Utils
	 *
	 * @param registry
	 */
	public static synchronized void register(BeanDefinitionRegistry registry) {
		if (registry.containsBeanDefinition(BEAN_NAME)) return;
		GenericBeanDefinition beanDefinition = new GenericBeanDefinition();
		beanDefinition.setBeanClass(SpringUtils.class);
		beanDefinition.setInstanceSupplier(SpringUtils::new);
		registry.registerBeanDefinition(BEAN_NAME, beanDefinition);
	}

}
