/*
 * Pairs a from string and a to string with a major and minor number, and sorts migrations by those
 * numbers.
 */
package app.migration;

public final class VersionMigration implements Comparable {
   public final String from;
   public final String to;
   public final int major;
   public final int minor;

   public VersionMigration(String from, int major, String to, int minor) {
      this.major = major;
      this.minor = minor;
      this.from = from;
      this.to = to;
   }

   @Override
   public final int compareTo(Object other) {
      VersionMigration migration = (VersionMigration) other;
      // Major decides first and minor only breaks ties, so (2,5) against (2,3) gives 0 and then 2,
      // a positive result.
      int difference = this.major - migration.major;
      if (difference == 0) {
         difference = this.minor - migration.minor;
      }

      return difference;
   }
}
