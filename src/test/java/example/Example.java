/*
 * Puts a MyBatis SqlSession bean and the simple crud helpers into a Spring context, registers one
 * class model and one map-based model, then prints the mapper, id, columns and session it gets
 * back.
 */
package example;

import io.simpleframework.crud.BaseMapper;
import io.simpleframework.crud.annotation.ModelType;
import io.simpleframework.crud.info.ModelInfo;
import io.simpleframework.crud.info.dynamic.DynamicModelInfo;
import io.simpleframework.crud.util.ModelHelper;
import io.simpleframework.crud.util.SpringUtils;

import java.util.Map;

import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.apache.ibatis.session.SqlSessionManager;
import org.springframework.context.support.GenericApplicationContext;
import org.springframework.core.ResolvableType;

/**
 * Example Caller Of Simple Crud
 */
public class Example {

	static class BookItem {
		String id;
		String bookTitle;
	}

	/**
	 * Run The Example
	 *
	 * @param args
	 */
	public static void main(String[] args) {
		SqlSession session = SqlSessionManager.newInstance(new SqlSessionFactoryBuilder().build(new Configuration()));
		GenericApplicationContext context = new GenericApplicationContext();
		// The bean name "sqlSession" is the datasource name passed on the next registrations and
		// looked up at the end.
		context.registerBean("sqlSession", SqlSession.class, () -> session);
		SpringUtils.register(context);
		ModelHelper.register(context, BookItem.class, ModelType.Mybatis, "sqlSession");
		// The order id is a Long, so ModelId.newValue would give null for it rather than a UUID.
		DynamicModelInfo order = new DynamicModelInfo("order").setId("order_id", "orderId", Long.class).addField("total_price", "totalPrice", Long.class);
		ModelHelper.register(order, ModelType.Mybatis, "sqlSession");
		context.refresh();

		var bean = context.getBeanProvider(ResolvableType.forClassWithGenerics(BaseMapper.class, BookItem.class)).getObject();
		System.out.println("bean is mapper: " + (bean == ModelHelper.mapper(BookItem.class)));
		ModelInfo<BookItem> info = ModelHelper.modelInfo(BookItem.class);
		BookItem book = new BookItem();
		// BookItem.id is a String and starts null, so it gets a 32-character UUID without dashes.
		info.setIdValueIfNull(book);
		System.out.println("model " + info.name() + ", new id " + book.id);
		// Columns come from camelToUnderscore, so bookTitle prints as book_title and id stays id.
		info.getAllFields().forEach(f -> System.out.println("  " + f.column() + " <- " + f.property()));
		// Values are read from the map by property name: totalPrice gives 42, and orderId has no
		// key, so order_id prints null.
		order.getAllFields().forEach(f -> System.out.println("  order " + f.column() + " = " + f.getValue(Map.of("totalPrice", 42L))));
		System.out.println("sqlSession is bean: " + (SpringUtils.sqlSession("sqlSession") == session));
	}

}
