/*
 * A second abstract base that joins Contract and Role, with no members of its own.
 */
package app.base;

public abstract class DualInterfaceBaseAlt implements contracts.Contract, roles.Role {}
