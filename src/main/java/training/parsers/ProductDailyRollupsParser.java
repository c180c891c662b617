/*
 * Holds one product daily rollup row, parsed from a pipe-delimited line and written back in the
 * same layout by toString. parse reads the fields in order: product id, date id, total tracked
 * views, creation date, rollup process id, visiting sessions, buying sessions.
 */
package training.parsers;

public class ProductDailyRollupsParser 
{

  private long productId;
  private int dateId;
  private int totalTrackedProductViews;
  private String creationDate;
  private int rollupProcessId;
  private int visitingSessions;
  private int buyingSessions;
 

  public void parse(String record)
  {
    // The pipe is escaped because split takes a regex. split drops trailing empty fields, so a
    // line with fewer than seven non-empty fields fails with ArrayIndexOutOfBoundsException.
    String[] vals = record.split("\\|");
    setProductId(new Long(vals[0]));
    setDateId(new Integer(vals[1]));
    setTotalTrackedProductViews(new Integer(vals[2]));
    setCreationDate(vals[3]);
    setRollupProcessId(new Integer(vals[4]));
    // A literal "null" skips the setter, leaving 0 on a fresh instance but the last parsed value
    // on a reused one.
    if(!vals[5].equals("null"))
      setVisitingSessions(new Integer(vals[5]));
    if(!vals[6].equals("null"))
      setBuyingSessions(new Integer(vals[6]));
  }


  public long getProductId() {
    return productId;
  }


  public void setProductId(long productId) {
    this.productId = productId;
  }


  public int getDateId() {
    return dateId;
  }


  public void setDateId(int dateId) {
    this.dateId = dateId;
  }


  public int getTotalTrackedProductViews() {
    return totalTrackedProductViews;
  }


  public void setTotalTrackedProductViews(int totalTrackedProductViews) {
    this.totalTrackedProductViews = totalTrackedProductViews;
  }


  public String getCreationDate() {
    return creationDate;
  }


  public void setCreationDate(String creationDate) {
    this.creationDate = creationDate;
  }


  public int getRollupProcessId() {
    return rollupProcessId;
  }


  public void setRollupProcessId(int rollupProcessId) {
    this.rollupProcessId = rollupProcessId;
  }


  public int getVisitingSessions() {
    return visitingSessions;
  }


  public void setVisitingSessions(int visitingSessions) {
    this.visitingSessions = visitingSessions;
  }


  public int getBuyingSessions() {
    return buyingSessions;
  }


  public void setBuyingSessions(int buyingSessions) {
    this.buyingSessions = buyingSessions;
  }
  
  @Override
  public String toString(){
    // On a fresh instance, "12|5|7|c|3|null|2" comes back as "12|5|7|c|3|0|2", because a skipped
    // session field prints as 0.
    return  getProductId()+"|"+getDateId()+"|"+getTotalTrackedProductViews()+"|"+getCreationDate()+"|"
            +getRollupProcessId()+"|"+getVisitingSessions()+"|"+getBuyingSessions();
  }

}
