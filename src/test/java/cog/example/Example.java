/*
 * Builds a MyBatis session factory on a MariaDB database seeded with 11 rows. main then prints
 * page 2 at 4 rows per page through the MySQL service and the Oracle service, followed by one row
 * found by name. The tests reuse setUp, which recreates the table on every call.
 */
package cog.example;

import cog.mybatis.database.services.mybatis.MySqlCommonServices;
import cog.mybatis.database.services.oracle.OracleCommonServices;
import cog.support.util.common.model.DataPage;
import cog.support.util.common.model.MapRecord;

import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.mybatis.spring.transaction.SpringManagedTransactionFactory;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

/**
 * Prints page 2 of page_row with each service, and one row found with findByMap, on the MariaDB
 * that mariadb.sh sets up.
 *
 */
public class Example {

	public static void main(String[] args) {
		SqlSessionFactory factory = setUp();
		MySqlCommonServices mysql = new MySqlCommonServices();
		mysql.setSqlSessionFactory(factory);
		OracleCommonServices oracle = new OracleCommonServices();
		oracle.setSqlSessionFactory(factory);
		// Both services share one factory, so the Oracle-style mapper also runs on MariaDB. It
		// differs only in how its SQL reads the two limits.
		print("MySQL", mysql.queryForDataPage(2, 4, new RowExample(),
				mysql.getSqlSession().getMapper(RowMapper.class)));
		print("Oracle", oracle.queryForDataPage(2, 4, new RowExample(),
				oracle.getSqlSession().getMapper(OracleRowMapper.class)));
		System.out.println("findByMap r7: " + mysql.findByMap(RowMapper.ROW, "r7"));
	}

	private static void print(String service, DataPage<MapRecord<String, Object>> page) {
		System.out.println(service + ": page " + page.getPageNo() + ", totalRecords "
				+ page.getTotalRecords() + ", totalPageCount " + page.getTotalPageCount() + ", rows "
				+ page.getListData());
	}

	/**
	 * Fills page_row with 11 rows and builds a SqlSessionFactory on the database, as a caller
	 * does.
	 */
	static SqlSessionFactory setUp() {
		DriverManagerDataSource dataSource = new DriverManagerDataSource(
				setting("db.url", "jdbc:mariadb://localhost:3306/cog"), setting("db.user", "cog"),
				setting("db.password", "cog"));
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// Dropping the table first makes every call start from exactly 11 rows, whatever earlier
		// runs updated or deleted.
		jdbc.execute("DROP TABLE IF EXISTS page_row");
		jdbc.execute("CREATE TABLE page_row (id INT PRIMARY KEY, name VARCHAR(20))");
		for (int id = 1; id <= 11; id++) {
			jdbc.update("INSERT INTO page_row VALUES (?, ?)", id, "r" + id);
		}
		Configuration configuration = new Configuration(
				new Environment("cog", new SpringManagedTransactionFactory(), dataSource));
		// The mappers are registered before the factory is built, since their annotated statements
		// are the ones the services look up by id.
		configuration.addMapper(RowMapper.class);
		configuration.addMapper(OracleRowMapper.class);
		return new SqlSessionFactoryBuilder().build(configuration);
	}

	/** A system property such as db.url, else the environment variable DB_URL, else the default. */
	private static String setting(String name, String fallback) {
		// getenv runs on every call, even when the property is set; if both lookups give null, the
		// fallback is used.
		String value = System.getProperty(name, System.getenv(name.toUpperCase().replace('.', '_')));
		return value != null ? value : fallback;
	}

}
