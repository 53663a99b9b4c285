/*
 * The kinds a JsonNode can be; write treats VALUE and OBJECT specially and puts brackets around
 * the rest.
 */
package CymeTia;

enum JsonNodeType {
	OBJECT,
	ARRAY,
	VALUE,
	NONE
}
