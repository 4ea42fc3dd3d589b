#!/bin/bash
# Installs and starts MariaDB, which stands in for MySQL and Oracle here, and creates the database
# and user that the tests and the example use. Run as root; safe to run again.
set -e
if ! command -v mariadbd >/dev/null; then
	apt-get update
	DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi
mariadb-admin ping >/dev/null 2>&1 || service mariadb start
mariadb -e "CREATE DATABASE IF NOT EXISTS cog;
	CREATE USER IF NOT EXISTS 'cog'@'localhost' IDENTIFIED BY 'cog';
	GRANT ALL ON cog.* TO 'cog'@'localhost';"
