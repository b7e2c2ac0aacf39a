/*
 * Has no fields, so Gson writes it as {} under dataJSON.
 */
package app.lookup2;

public class LookupData {

}
