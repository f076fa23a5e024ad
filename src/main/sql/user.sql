-- Schema of the user store; safe to run again. Load as root: mysql < src/main/sql/user.sql
create database if not exists user default character set utf8mb4;
use user;

-- user rows are sharded over user0..user15 by uid&0x0F
create table if not exists user0 (
	uid bigint not null primary key,
	sex int not null default 0,
	provinceid int not null default 0,
	cityid int not null default 0,
	areaid int not null default 0,
	birth date,
	faceurl varchar(255),
	type int not null default 0,
	email varchar(128),
	visitnum int not null default 0,
	regtime datetime,
	lasttime datetime,
	lastip varchar(64)
);
create table if not exists user1 like user0;
create table if not exists user2 like user0;
create table if not exists user3 like user0;
create table if not exists user4 like user0;
create table if not exists user5 like user0;
create table if not exists user6 like user0;
create table if not exists user7 like user0;
create table if not exists user8 like user0;
create table if not exists user9 like user0;
create table if not exists user10 like user0;
create table if not exists user11 like user0;
create table if not exists user12 like user0;
create table if not exists user13 like user0;
create table if not exists user14 like user0;
create table if not exists user15 like user0;

create table if not exists member (
	id bigint not null auto_increment primary key,
	name varchar(64) not null unique,
	pwd varchar(64) not null
);

create table if not exists freshconfig (
	appid int not null,
	subid int not null,
	freshinterval int not null,
	primary key (appid, subid)
);

-- the account named in src/main/resources/db.properties
create user if not exists 'ixrelin'@'localhost' identified by 'ixrelin';
grant all privileges on user.* to 'ixrelin'@'localhost';
