/*
 * Names of attributes read from the message-model entity, the type names they map to, and the
 * action names passed to ActionMessage.
 */
package uy.com.st.mtprocess.constants;

public class LabelsInterfazMP {

  /**
   * GenerarMensajePrueba reads this as the index of the model entity to load; the value does not
   * match the constant's name.
   */
  public static final String ATT_MP_MODELO_MENSAJE_STR = "MP_MODELO_MENSAJE_TEST_STR";
  /**
   * Codes 1 to 4 map to the action names below.
   */
  public static final String ATT_MP_MM_ID_ACTION_STR = "MP_MM_ID_ACTION_STR";
  public static final String ATT_MP_MM_NOMBRE_STR = "MP_MM_NOMBRE_STR";
  public static final String ATT_MP_MM_PARAMS_STR = "MP_MM_PARAMETER_STR";

  
  /** 
   * Modelo de mensajes 
   * **/
  public static final String ATT_MP_MM_DESCRIPCION_STR = "MP_MM_MODELO_STR";
  public static final String ATT_MP_MM_ES_DOC_STR = "MP_MM_ES_DOC_STR";
  public static final String ATT_MP_MM_ID_FUENTE_STR = "MP_MM_ID_FUENTE_STR";
  /**
   * Per parameter: 1 reads the entity, 2 the process, and 3 uses the source id itself as a literal
   * value.
   */
  public static final String ATT_MP_MM_FUENTE_DATOS_STR = "MP_MM_FUENTE_DATOS_STR";
  public static final String ATT_MP_MM_NOMBRE_PROCESO_STR = "MP_MM_NOMBRE_PROCESO_STR";
  public static final String ATT_MP_MM_TIPO_STR = "MP_MM_TIPO_ATT_STR";
  public static final String ATT_MP_MM_OUT_STR = "MP_MM_OUT_STR"; //PARAMETROS DE SALIDA O ENTRADA
  public static final String ENT_MP_MODELO_MENSAJES = "ENT_MODELO_MENSAJES";
  
  
  
  public static final String STRING = "string";
  public static final String NUMBER = "double";
  public static final String DATE = "date";
  public static final String DOC = "document";
 
  
  public static final String CREAR_PROCESO = "createProcessInstance";
  public static final String CREAR_ENTIDAD = "createEntityInstance";
  public static final String EJECUTAR_CONSULTA = "executeQuery";
  public static final String EJECUTAR_CLASE = "executeBusClass";


}
