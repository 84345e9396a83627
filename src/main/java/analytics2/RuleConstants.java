/*
 * Holds the shared JSON key name for a rule identifier.
 */
package analytics2;

public class RuleConstants {

    public static final String RULE_ID = "ruleId";

}
