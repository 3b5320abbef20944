/*
 * Tests ModelHelper registration and lookup for class and dynamic models. The checks cover one
 * mapper per model, reachable by class, underscore name or proxy class. They also cover the field
 * lists and flags that ClassModelInfo builds, and the id rules: String ids get a UUID, other types
 * stay null.
 */
package io.simpleframework.crud.util;

import static org.junit.jupiter.api.Assertions.*;

import io.simpleframework.crud.BaseMapper;
import io.simpleframework.crud.annotation.ModelType;
import io.simpleframework.crud.info.ModelField;
import io.simpleframework.crud.info.ModelInfo;
import io.simpleframework.crud.info.dynamic.DynamicModelInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.aop.framework.ProxyFactory;
import org.springframework.context.support.GenericApplicationContext;
import org.springframework.core.ResolvableType;

class ModelHelperTest {

	/**
	 * The class name BookTitle gives the model name book_title, which a later assertion looks up.
	 */
	public static class BookTitle {
		String id;
	}

	/**
	 * The static count and transient cache fields fail ClassModelInfo's filter, so only id is
	 * taken from this class.
	 */
	static class Entity {
		String id;
		static int count;
		transient int cache;
	}

	/**
	 * Spring walks a class before its superclass, so nickName comes before the inherited id in the
	 * field list.
	 */
	static class UserName extends Entity {
		String nickName;
	}

	static class Counter {
		Long id;
	}

	@Test
	void classModelIsOneBeanFoundByClassNameAndProxy() {
		GenericApplicationContext context = new GenericApplicationContext();
		ModelHelper.register(context, BookTitle.class, ModelType.Mybatis, "s");
		BaseMapper<BookTitle> mapper = ModelHelper.mapper(BookTitle.class);
		// A class-based proxy subclasses BookTitle; the test expects its registration to reuse the
		// same mapper and add no second bean.
		ProxyFactory factory = new ProxyFactory(new BookTitle());
		factory.setProxyTargetClass(true);
		Class<?> proxyClass = factory.getProxy().getClass();
		ModelHelper.register(context, proxyClass, ModelType.Mybatis, "s");
		context.refresh();
		assertSame(mapper, context.getBeanProvider(ResolvableType.forClassWithGenerics(BaseMapper.class, BookTitle.class)).getObject());
		assertSame(mapper, ModelHelper.mapper("book_title"));
		assertSame(mapper, ModelHelper.mapper(proxyClass));
		assertEquals(1, context.getBeanNamesForType(BaseMapper.class).length);
	}

	@Test
	void classModelInfoFieldsFlagsAndId() {
		GenericApplicationContext context = new GenericApplicationContext();
		ModelHelper.register(context, UserName.class, ModelType.Mybatis, "s");
		ModelHelper.register(context, Counter.class, ModelType.Mybatis, "s");
		ModelInfo<Object> info = ModelHelper.modelInfo(UserName.class);
		assertSame(info, ModelHelper.modelInfo("user_name"));
		assertEquals(List.of("nick_name=nickName", "id=id"), info.getAllFields().stream().map(f -> f.column() + "=" + f.property()).toList());
		ModelField nickName = info.getAllFields().get(0);
		// With nickName not insertable and id not updatable, the insert list is just id and the
		// update list is just nickName.
		nickName.setInsertable(false);
		info.id().field().setUpdatable(false);
		assertEquals(List.of(info.id().field()), info.getInsertFields());
		assertEquals(List.of(nickName), info.getUpdateFields());

		UserName user = new UserName();
		info.setIdValueIfNull(user);
		// A String id gets a random UUID with its dashes removed: 32 lowercase hex digits.
		assertTrue(user.id.matches("[0-9a-f]{32}"));
		String id = user.id;
		// The id is no longer null, so a second call keeps the same value.
		info.setIdValueIfNull(user);
		assertSame(id, info.getIdValue(user));
		Counter counter = new Counter();
		// A Long id gets null from newValue, so it stays null.
		ModelHelper.modelInfo(Counter.class).setIdValueIfNull(counter);
		assertNull(counter.id);
	}

	@Test
	void dynamicModelIsFoundByNameAndReadsMapRows() {
		DynamicModelInfo info = new DynamicModelInfo("dyn_order").setId("order_id", "orderId", String.class).addField("total_price", "totalPrice", Long.class);
		// This dynamic model is registered without a datasource name, unlike the class models
		// above.
		ModelHelper.register(info, ModelType.Mybatis);
		assertSame(info, ModelHelper.modelInfo("dyn_order"));
		assertNotNull(ModelHelper.mapper("dyn_order"));
		assertNull(ModelHelper.modelInfo(Map.class));
		Map<String, Object> row = new HashMap<>(Map.of("totalPrice", 5L));
		// Index 1 is totalPrice, since setId added orderId first.
		ModelField total = info.getAllFields().get(1);
		assertEquals(5L, total.getValue(row));
		total.setValue(row, 7L);
		assertEquals(7L, row.get("totalPrice"));
		info.setIdValueIfNull(row);
		assertEquals(32, ((String) row.get("orderId")).length());

		DynamicModelInfo noId = new DynamicModelInfo("dyn_no_id").addField("name", "name", String.class);
		// With no id field, setIdValueIfNull does nothing and getIdValue returns null.
		noId.setIdValueIfNull(row);
		assertNull(noId.getIdValue(row));
	}

}
