-- Datos del ejemplo: la aplicacion remota ApiaRemoteApp con un canal, y la clase de negocio
-- CALCULAR_TOTAL con sus parametros (ambiente 1).
insert into mt_remote_application values (1, 1, 'ApiaRemoteApp');
insert into mt_remote_channel values (1, 1, 1, 'CANAL_LOCAL');

insert into bus_class values (1, 1, 'CALCULAR_TOTAL', 'uy.com.st.mtprocess.ejemplo.CalcularTotal', 0);
insert into bus_cla_parameter values (1, 1, 'CANTIDAD', 'I', 0);
insert into bus_cla_parameter values (1, 1, 'PRECIO', 'I', 0);
insert into bus_cla_parameter values (1, 1, 'TOTAL', 'O', 0);
