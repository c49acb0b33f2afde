-- Stand-in del esquema de Apia y MTransfer: las tablas que leen las clases de negocio
-- (bus_class, bus_cla_parameter) y las aplicaciones remotas de MTransfer con sus canales.
create table bus_class (
	bus_cla_id_auto int primary key,
	env_id int not null,
	bus_cla_name varchar(100) not null,
	bus_cla_class varchar(255) not null,
	reg_status int default 0 not null
);

create table bus_cla_parameter (
	bus_cla_id int not null,
	env_id int not null,
	bus_cla_par_name varchar(100) not null,
	bus_cla_par_in_out char(1) not null,
	reg_status int default 0 not null
);

create table mt_remote_application (
	rem_app_id int primary key,
	env_id int not null,
	rem_app_name varchar(100) not null
);

create table mt_remote_channel (
	rem_cha_id int primary key,
	rem_app_id int not null,
	env_id int not null,
	rem_cha_name varchar(100) not null
);
