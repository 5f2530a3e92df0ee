<?xml version="1.0" encoding="UTF-8"?>
<monedas>
  <moneda><nemotecnico>DOLAR</nemotecnico><precio>948,20</precio><tendencia>1</tendencia></moneda>
  <moneda><nemotecnico>EURO</nemotecnico><precio>1.023,45</precio><tendencia>2</tendencia></moneda>
</monedas>
