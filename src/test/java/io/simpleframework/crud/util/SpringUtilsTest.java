/*
 * Checks that SpringUtils.register makes later lookups use the newest context: each of two passes
 * registers a fresh session, and sqlSession is expected to return that pass's session.
 */
package io.simpleframework.crud.util;

import static org.junit.jupiter.api.Assertions.assertSame;

import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.apache.ibatis.session.SqlSessionManager;
import org.junit.jupiter.api.Test;
import org.springframework.context.support.GenericApplicationContext;

class SpringUtilsTest {

	@Test
	void sqlSessionComesFromEachContextInTurn() {
		for (int i = 0; i < 2; i++) {
			SqlSession session = SqlSessionManager.newInstance(new SqlSessionFactoryBuilder().build(new Configuration()));
			try (GenericApplicationContext context = new GenericApplicationContext()) {
				context.registerBean("s", SqlSession.class, () -> session);
				SpringUtils.register(context);
				context.refresh();
				assertSame(session, SpringUtils.sqlSession("s"));
				// A blank name is expected to resolve to the context's only session as well.
				assertSame(session, SpringUtils.sqlSession(" "));
			}
		}
	}

}
