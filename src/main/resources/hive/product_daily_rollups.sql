-- The table that training.hive.jdbc.HiveTest reads: ProductDailyRollupsParser's rows
create database training;
create table training.product_daily_rollups (
  product_id bigint,
  date_id int,
  total_tracked_product_views int,
  creation_date string,
  rollup_process_id int,
  visiting_sessions int,
  buying_sessions int
) row format delimited fields terminated by '|';
